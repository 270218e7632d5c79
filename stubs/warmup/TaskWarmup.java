// Part of the TensorFlow Lite Task (Play services) stand-in: the warm-up marker; the stand-in has
// nothing to warm up.
package warmup;

public final class TaskWarmup {
}
