package io.neun;

/** A focus effect that a card hands its drawing to, in place of drawing one itself. */
public class NoDrawEffect {
}
