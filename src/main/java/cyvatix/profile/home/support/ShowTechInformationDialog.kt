/*
 * A ContactUsEvent holding an optional contact, with hand-written value equality so instances with
 * equal contacts are interchangeable.
 */
package cyvatix.profile.home.support

class ShowTechInformationDialog(val contact: ContactModel?) : ContactUsEvent() {

  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other !is ShowTechInformationDialog || this.contact != other.contact) {
        return false
      }
    }
    return true
  }

  /**
   * A null contact hashes to 0, matching equals on two nulls.
   */
  override fun hashCode() =
    this.contact?.hashCode() ?: 0

  override fun toString() =
    StringBuilder().apply {
      append("ShowTechInformationDialog(contact=")
      append(this@ShowTechInformationDialog.contact)
      append(")")
    }.toString()
}
