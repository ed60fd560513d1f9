package com.calbelor.sdk.di

/**
 * Marks the bindings of the hotels SDK component. It holds no state: the shared factories build
 * the SDK objects from the providers they are given.
 */
class CalbelorSdkModule
