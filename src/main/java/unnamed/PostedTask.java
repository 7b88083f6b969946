/*
 * Runnable that delivers a fixed result to a consumer; run ignores kind, and each run delivers the
 * same result again.
 */
package unnamed;

public final class PostedTask implements Runnable {
    public final int kind;
    public final ResultConsumer consumer;
    public final Object result;

    public PostedTask(int kind, ResultConsumer consumer, Object result) {
        this.kind = kind;
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        consumer.accept(result);
    }
}
