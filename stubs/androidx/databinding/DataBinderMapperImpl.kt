// Stand-in for what Android's data-binding build generates for this app and the runtime loads:
// the root mapper, which merges no mappers since the app has no data-binding layouts of its own,
// and DataBindingComponent, empty since all the app's binding adapters are static.
package androidx.databinding

class DataBinderMapperImpl : MergedDataBinderMapper()

interface DataBindingComponent
