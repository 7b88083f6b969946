package unnamed;

public interface FailureCallback {
    void onFailure(AdError2 error);
}
