/*
 * Applies a gender lookup result to the presenter's view, casting it to PersonalInfo.Sex and
 * skipping UNDEFINED so the current gender stays.
 */
package ru.cyvatix.screen.documents.presenter

import io.reactivex.functions.Consumer
import ru.cyvatix.db.objects.PersonalInfo

class GenderConsumer(private val presenter: DocumentDetailsPresenter) : Consumer<Any> {

    override fun accept(t: Any) {
        val sex = t as PersonalInfo.Sex
        if (sex != PersonalInfo.Sex.UNDEFINED) {
            presenter.view.updateGender(sex)
        }
    }
}
