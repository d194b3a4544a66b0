package com.telneren.www.randname.event;

/**
 * Never posted. Its subscriber lets a class with no other subscriber register with EventBus.
 */
public class DummyEvent {
}
