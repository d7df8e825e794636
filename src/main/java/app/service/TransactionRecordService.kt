package app.service

// The backend interface under the name this package's callers use
typealias TransactionRecordService = api.TransactionRecordService
