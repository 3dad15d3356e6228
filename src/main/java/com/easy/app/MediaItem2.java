package com.easy.app;

public class MediaItem2 {
}
