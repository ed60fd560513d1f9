package ru.cyvatix.screen.documents.router

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.zzaoj
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class DocumentDetailsRouter(
    activityProvider: BaseActivityProvider,
    @JvmField val appRouter: AppRouter
) : zzaoj(activityProvider)
