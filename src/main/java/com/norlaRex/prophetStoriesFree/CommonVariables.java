/*
 * Shared constants: the two story table names and a store URI for one app package.
 */
package com.norlaRex.prophetStoriesFree;

public interface CommonVariables {
	public static final String STORY_NAME_TABLE = "story_name";
	public static final String STORY_CONTENT_TABLE = "story_content";

	public static final String THIS_VERSION = "market://details?id=com.norlaRex.prophetStories";
}
