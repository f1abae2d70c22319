package com.norvirex.norvirex.faq

import com.norvirex.norvirex.model.FaqsQueAnsModel

/**
 * The live-stream plan screens' FAQ list: question rows whose answers expand and collapse, drawn
 * as GoProV3HelpFAQsAdapter draws them.
 */
class LiveStreamFAQsAdapter(data: List<FaqsQueAnsModel>) : GoProV3HelpFAQsAdapter(data)
