package com.quatavo.models

/**
 * What the video pager's view model makes of one event; the view state follows from these.
 */
sealed class ViewResult

/**
 * A new page of the pager has settled.
 */
class OnNewPageSettledResult : ViewResult()

/**
 * The player reported an error.
 */
class PlayerErrorResult : ViewResult()

/**
 * The player was tapped.
 */
class TappedPlayerResult : ViewResult()
