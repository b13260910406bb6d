package cn.hzw.doodle.core;

/** Stand-in for Doodle's IDoodleSelectableItem (cn.hzw.doodle), written from this app's calls. */
public interface IDoodleSelectableItem {
}
