// Part of the TensorFlow Lite Task (Play services) stand-in: the task families.
package cache;

public enum TaskGroup {
    CUSTOMER_TASKS_AUDIO
}
