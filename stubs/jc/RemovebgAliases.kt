// Stand-in under the R8 name jc.Analytics : the app's analytics facade, analytics.Analytics.
package jc

typealias Analytics = analytics.Analytics
