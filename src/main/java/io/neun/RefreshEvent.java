package io.neun;

/** Posted on EventBus when a favourite, archive or recent change means the lists must reload. */
public class RefreshEvent {
}
