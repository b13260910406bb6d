package cn.hzw.doodle.core;

/** Stand-in for Doodle's IDoodlePen (cn.hzw.doodle), written from this app's calls. */
public interface IDoodlePen {
}
