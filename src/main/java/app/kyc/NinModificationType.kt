package app.kyc

/** A NIN modification: [code] is its `modifications` price document, [id] the type the back end takes. */
enum class NinModificationType(val code: String, val id: String) {
    NAME("NAME", "name"),
    PHONE_CHANGE("PHONE", "phone"),
    EMAIL_CHANGE("NAME_PHONE", "name_phone"),
    ADDRESS_CHANGE("DOB", "dob"),
    INFO_CHANGE("NAME_DOB", "name_dob"),
    NAME_CORRECTION("CHILD", "child"),
    POB_CORRECTION("SUSPENDED", "suspended"),
}
