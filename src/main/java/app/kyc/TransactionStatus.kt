package app.kyc

enum class TransactionStatus { SUCCESS, PENDING, FAILED, REJECTED }
