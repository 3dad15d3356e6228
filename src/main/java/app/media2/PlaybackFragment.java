/*
 * Final subclass of BaseController that declares no members and inherits all of its behaviour.
 */
package app.media2;

import app.web.BaseController;

public final class PlaybackFragment extends BaseController {}
