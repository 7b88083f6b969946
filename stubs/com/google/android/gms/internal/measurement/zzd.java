// Stand-in for the measurement EES evaluation error.
package com.google.android.gms.internal.measurement;

public class zzd extends Exception {
}
