// Stand-in for the root mapper that Android's data-binding build generates and DataBindingUtil
// loads: this app has no data-binding layouts of its own, so it merges no mappers.
package androidx.databinding

class DataBinderMapperImpl : MergedDataBinderMapper()
