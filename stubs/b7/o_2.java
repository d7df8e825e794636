// Stand-in for the Facebook SDK (not served here) under the R8 name b7.o_2 = GraphRequest:
// c_2.h = newPostRequest, d() = executeAsync, b_2 = Callback, j = the log tag. Nothing is sent
// without the SDK, so the callback is never called.
package b7;

import org.json.JSONObject;

public final class o_2 {

    public static final String j = "GraphRequest";

    public final String graphPath;
    public final JSONObject graphObject;
    public final b_2 callback;

    private o_2(String graphPath, JSONObject graphObject, b_2 callback) {
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public Object d() {
        return null;
    }

    public interface b_2 {
        void a(Object response);
    }

    public static final class c_2 {

        private c_2() {
        }

        public static o_2 h(Object accessToken, String graphPath, JSONObject graphObject, b_2 callback) {
            return new o_2(graphPath, graphObject, callback);
        }
    }
}
