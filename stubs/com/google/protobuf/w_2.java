// Stand-in for protobuf-lite's GeneratedMessageLite (R8 name com.google.protobuf.w_2); only the
// members app/callbacks2 calls; the published library never calls it here.
package com.google.protobuf;

public abstract class w_2 {

    // Builder: d is the message being built.
    public static class a_2 {
        public w_2 d;

        public a_2(w_2 message) {
            this.d = message;
        }

        // copyOnWrite
        public void s() {
        }

        // build
        public w_2 q() {
            return d;
        }
    }
}
