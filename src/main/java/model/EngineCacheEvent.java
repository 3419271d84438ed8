package model;

/**
 * Asks the recommend feed to rebuild the player's preload strategies.
 */
public class EngineCacheEvent {
}
