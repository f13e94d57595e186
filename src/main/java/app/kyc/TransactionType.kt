package app.kyc

enum class TransactionType { DATA, AIRTIME, NIN, BVN, NIN_MOD, BVN_MOD, NIN_SLIP }
