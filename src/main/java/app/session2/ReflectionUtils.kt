/*
 * Reads a named field from any object by reflection, including private and inherited fields.
 */
package app.session2

object ReflectionUtils {
      @JvmStatic
      @Throws(NoSuchFieldException::class, IllegalAccessException::class)
      operator fun get(fieldName: String, target: Any): Any? {
        var klass: Class<*> = target.javaClass
        val subClass = klass
        // Walks from the runtime class up to, but not into, Object; when a name is shadowed, the
        // nearest declaring class wins.
        while (klass != Any::class.java) {
            for (field in klass.declaredFields) {
                if (fieldName == field.name) {
                    field.isAccessible = true
                    return field[target]
                }
            }
            klass = klass.superclass as Class<*>
        }
        throw NoSuchFieldException("Field $fieldName not found for class $subClass")
    }
}
