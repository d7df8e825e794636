// The ads facade under the R8 package the remove-object screen imports it from.
package ok

typealias AdsManager = ads.AdsManager
