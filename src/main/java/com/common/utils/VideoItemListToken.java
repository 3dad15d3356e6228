package com.common.utils;

import com.google.gson.reflect.TypeToken;

import app.feed.Article;

import java.util.List;

/**
 * 用于泛型类型声明的 TypeToken
 */
class VideoItemListToken extends TypeToken<List<Article>> {}
