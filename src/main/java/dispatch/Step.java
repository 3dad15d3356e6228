/*
 * A Step is one action run by execute(). StepFactory makes a Step from a Host and a request, and
 * its shared factory is a DispatcherFactory.
 */
package dispatch;

import request.HttpRequest;

public interface Step {
    public abstract void execute();
    public interface StepFactory {
        public abstract Step create(Host host, HttpRequest request);
        public static final Holder holder = Holder.instance;
        public static final StepFactory factory = new Dispatcher.DispatcherFactory();
        public static final class Holder {
            public static final Holder instance = new Holder();
        }
    }
}
