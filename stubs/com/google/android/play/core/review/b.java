// Stand-in for Play Review's ReviewManager: the review flow ends at once, showing nothing.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import unnamed.InAppReviewClient;

public class b {
    public final InAppReviewClient a;

    public b(InAppReviewClient a) {
        this.a = a;
    }

    public Task<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.forResult(null);
    }
}
