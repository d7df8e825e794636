// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), whose
// extensions (analytics, ...) live in the other stand-ins.
package com.google.firebase.ktx

object Firebase
