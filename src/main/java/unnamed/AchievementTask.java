package unnamed;

// Kind 9 increments an achievement; Play Games is off, so it answers the default error.
public final class AchievementTask implements Runnable {
    public final int steps;
    public final int kind;
    public final String achievementId;

    public AchievementTask(int steps, int kind, String achievementId) {
        this.steps = steps;
        this.kind = kind;
        this.achievementId = achievementId;
    }

    @Override
    public void run() {
        GoogleServices.fail();
    }
}
