package com.google.android.gms.internal.ads

import java.util.concurrent.Executor

/**
 * An executor for ad work.
 */
interface zzefe : Executor
