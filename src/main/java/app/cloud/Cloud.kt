package app.cloud

// The cloud bindings that RepositoryModule names; nothing in the app calls them.

interface CloudService

class CloudClient : CloudService

interface CloudRepository

class CloudDataRepository : CloudRepository
