package app.state

/**
 * Kind of failure shown by BaseActivity.showErrorDialog. BaseViewModel.emitError maps 1500 to
 * SERVER_OUTAGE, 1600 to NETWORK and every other code to API.
 */
enum class ErrorType {
    NETWORK, API, SERVER_OUTAGE
}
