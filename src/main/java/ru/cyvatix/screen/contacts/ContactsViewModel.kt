/*
 * Holds a contact email and phone; equality compares both fields, and the hash is 31 times the
 * email hash plus the phone hash.
 */
package ru.cyvatix.screen.contacts

data class ContactsViewModel(var email: String, var phone: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactsViewModel) return false

        if (email != other.email) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }
}
