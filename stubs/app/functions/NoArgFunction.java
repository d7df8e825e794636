// Pass-through under the decompiled name app.functions.NoArgFunction: kotlin.jvm.functions.Function0
// (of Object, like the lambda base app.jvm.LambdaBase it is used with).
package app.functions;

public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
