package app.media;

import java.lang.reflect.InvocationTargetException;

/**
 * ReflectiveCaller over the Rhino engine, looked up by name, so the engine is needed only when a
 * script runs; without it the calls throw ClassNotFoundException. Each call runs in its own
 * interpreted context and scope.
 */
public class ReflectiveBridge implements ReflectiveCaller {
    public static final String CONTEXT_CLASS = "org.mozilla.javascript.Context";
    public static final String SCRIPTABLE_CLASS = "org.mozilla.javascript.Scriptable";
    public static final String FUNCTION_CLASS = "org.mozilla.javascript.Function";

    @Override
    public void execute(String script) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class contextClass = Class.forName(CONTEXT_CLASS);
        Object context = enter(contextClass);
        try {
            Object scope = contextClass.getMethod("initStandardObjects").invoke(context);
            evaluate(contextClass, context, scope, script);
        } finally {
            contextClass.getMethod("exit").invoke(null);
        }
    }

    @Override
    public String invoke(String script, String function, String... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class contextClass = Class.forName(CONTEXT_CLASS);
        Class scriptableClass = Class.forName(SCRIPTABLE_CLASS);
        Class functionClass = Class.forName(FUNCTION_CLASS);
        Object context = enter(contextClass);
        try {
            Object scope = contextClass.getMethod("initStandardObjects").invoke(context);
            evaluate(contextClass, context, scope, script);
            Object target = scriptableClass.getMethod("get", String.class, scriptableClass).invoke(scope, function, scope);
            if (!functionClass.isInstance(target)) {
                throw new NoSuchMethodException(function);
            }
            Object[] callArgs = new Object[args.length];
            System.arraycopy(args, 0, callArgs, 0, args.length);
            Object result = functionClass.getMethod("call", contextClass, scriptableClass, scriptableClass, Object[].class)
                    .invoke(target, context, scope, scope, callArgs);
            return (String) contextClass.getMethod("toString", Object.class).invoke(null, result);
        } finally {
            contextClass.getMethod("exit").invoke(null);
        }
    }

    /**
     * Android cannot load generated classes, so the context runs scripts in the interpreter.
     */
    public static Object enter(Class contextClass) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object context = contextClass.getMethod("enter").invoke(null);
        contextClass.getMethod("setOptimizationLevel", int.class).invoke(context, -1);
        return context;
    }

    public static Object evaluate(Class contextClass, Object context, Object scope, String script) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class scriptableClass = Class.forName(SCRIPTABLE_CLASS);
        return contextClass.getMethod("evaluateString", scriptableClass, String.class, String.class, int.class, Object.class)
                .invoke(context, scope, script, "script", 1, null);
    }
}
