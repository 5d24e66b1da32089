package com.google.android.gms.dynamite;

import f.k.a.a.d.a;

/**
 * Checked exception carrying a message and optional cause; the overloads taking an a value discard
 * it and keep only message and cause.
 */
public final class DynamiteModule$zzc extends Exception {
    public DynamiteModule$zzc(String str) {
        super(str);
    }

    // The extra parameter is ignored; it only distinguishes the constructor signature.
    public DynamiteModule$zzc(String str, a errorInfo) {
        this(str);
    }

    public DynamiteModule$zzc(String str, Throwable th) {
        super(str, th);
    }

    /**
     * The a value is dropped here too; only the message and cause reach Exception.
     */
    public DynamiteModule$zzc(String str, Throwable th, a errorInfo) {
        this(str, th);
    }
}
