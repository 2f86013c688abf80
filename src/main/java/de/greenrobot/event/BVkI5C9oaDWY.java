package de.greenrobot.event;

/**
 * Target a pooled entry is paired with; the entry only holds it, so it carries no members.
 */
final class BVkI5C9oaDWY {
}
