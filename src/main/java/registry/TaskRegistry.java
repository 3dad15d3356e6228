package registry;

import java.util.ArrayList;
import java.util.List;

import tasks.MessageObject;

/**
 * The links handed to the app, in the order they arrived.
 */
public final class TaskRegistry {
    public static final TaskRegistry INSTANCE = new TaskRegistry();
    public final List<MessageObject> tasks = new ArrayList<>();

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void add(MessageObject task) {
        tasks.add(task);
    }
}
