/*
 * Keeps every amount received, newest first and with no cap. getLatest returns an unmodifiable
 * list of up to count of the newest, or fewer when fewer are stored.
 */
package com.quanelix.powerful_dummy.dps;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Damage amounts received on the client, newest first.
 */
public class DamageHistory {
    private final Deque<Double> damages = new ArrayDeque<>();

    public void addDamage(double amount) {
        damages.addFirst(amount);
    }

    public void clean() {
        damages.clear();
    }

    public List<Double> getLatest(int count) {
        return damages.stream().limit(count).toList();
    }
}
