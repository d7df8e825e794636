package api

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401. The device header is the only credential and it cannot be renewed, so the
 * request is not repeated and the 401 reaches the caller as an API error.
 */
class ApiAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
