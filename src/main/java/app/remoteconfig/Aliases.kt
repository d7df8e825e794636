package app.remoteconfig

/** The image-file helper, under the package some view models import it from. */
typealias BitmapHandler = util.BitmapHandler

/** RemoteConfigRepository, under the shorter name the product loader uses. */
typealias RemoteConfig = RemoteConfigRepository
