/*
 * Stateless factory whose get() returns a new BaggageMapper on every call; InstanceHolder keeps
 * one shared factory.
 */
package ru.cyvatix.screen.ticket.statistics.mapper;

import dagger.internal.Factory;

public final class BaggageMapper_Factory implements Factory {
	@Override
	public Object get() {
		return new BaggageMapper();
	}

	public static final class InstanceHolder {
		public static final BaggageMapper_Factory INSTANCE = new BaggageMapper_Factory();
	}
}
