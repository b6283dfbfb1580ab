package family

/**
 * The family repository that presenters and room dialogs share: one [FamilyApi2] behind the
 * [FamilyApi3] interface. repository, instance, getService() and api() all hand out this object.
 */
object FamilyApi : FamilyApi3 by FamilyApi2() {

    val repository: FamilyApi3
        get() = this

    val instance: FamilyApi
        get() = this

    fun getService(): FamilyApi3 = this

    fun api(): FamilyApi3 = this
}
