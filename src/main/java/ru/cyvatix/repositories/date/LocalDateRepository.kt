package ru.cyvatix.repositories.date

class LocalDateRepository {

}
