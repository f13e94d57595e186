package app.kyc

/** A BVN modification: [code] is its `modifications` price document, [id] the type the back end takes. */
enum class BvnModificationType(val code: String, val id: String) {
    NAME_ONLY("BVN_NAME", "name"),
    PHONE_NUMBER("BVN_PHONE", "phone"),
    NAME_AND_PHONE("BVN_NAME_PHONE", "name_phone"),
    FULL_NAME_AND_DOB("BVN_DOB", "dob"),
    FULL_NAME_PHONE_AND_DOB("BVN_DOB_PHONE", "dob_phone"),
}
