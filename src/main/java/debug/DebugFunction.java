/*
 * A base for named debug actions; subclasses implement call.
 */
package debug;

/**
 * 调试功能：一个名字和一次调用(返回显示给调试者的结果)
 */
public abstract class DebugFunction {
    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Any exception is passed on to the caller as it is.
     */
    public abstract String call() throws Exception;
}
