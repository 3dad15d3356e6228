package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for androidx.databinding:databinding-adapters' generated mapper, which the registry here
 * does not serve: the adapters module binds no layout of its own and depends on no other mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
