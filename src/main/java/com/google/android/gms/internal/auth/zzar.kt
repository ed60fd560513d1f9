package com.google.android.gms.internal.auth

/**
 * The location picker's module: its factories derive the filters and the sort from the filters
 * repository.
 */
class zzar
